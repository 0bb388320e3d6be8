/*
 * Keeps one file name and at most one output and one input stream on it.
 * OpenForWritingAndAssignName must be called first: it records the name that OpenInputStream later
 * reopens, so data written and closed with CloseOutputStream can be read back. The streams are
 * handed to IbexBinaryWriter and IbexBinaryReader through the getters. CloseAllStreams closes
 * output and then input.
 */
package ibex4.io;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CachingStream {

    private FileOutputStream _impl_out;
    private FileInputStream _impl_in;
    private String _file_name;

    public void CloseOutputStream() {
        if (_impl_out != null) {
            try {
                _impl_out.flush();
                _impl_out.close();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
            // Nulling after a successful close makes repeated close calls do nothing and makes
            // getOutputStream return null.
            _impl_out = null;
        }
    }

    private void CloseInputStream() {
        if (_impl_in != null) {
            try {
                _impl_in.close();
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
            _impl_in = null;
        }
    }

    /**
     * Needs a name from OpenForWritingAndAssignName; otherwise _file_name is null and
     * FileInputStream throws.
     */
    public void OpenInputStream() {
        try {
            _impl_in = new FileInputStream(_file_name);
        } catch (FileNotFoundException ex) {
            throw new RuntimeException(ex);
        }

    }

    public void OpenForWritingAndAssignName(String file_name) {
        _file_name = file_name;
        try {
            _impl_out = new FileOutputStream(_file_name);
        } catch (FileNotFoundException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void CloseAllStreams() {
        CloseOutputStream();
        CloseInputStream();
    }

    public InputStream getInputStream() {
        return _impl_in;
    }

    public OutputStream getOutputStream() {
        return _impl_out;
    }
}
