/*
 * Keeps the missing table's name in a field, and the superclass gets no message.
 */
package ibex4.exceptions;

public class NoSuchTableException extends IbexException
{
    private String _tableName;

    public NoSuchTableException(String tname)
    {
	_tableName=tname;
    }

    public String getTableName()
    {
	return _tableName;
    }

}
