package ibex4.fontdatabase;

public class FontDatabaseMatchResult
{
	/// <summary>
	///true if we should pretend bold
	/// </summary>
	public boolean useFakeBold;
	/// <summary>
	/// the non-null matching record
	/// </summary>
	public FontDatabaseEntry entry;
}
