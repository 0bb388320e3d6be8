/*
 * Implements the RC4 stream cipher. prepare_key runs the key schedule into an rc4_key. encrypt
 * XORs a buffer in place with the keystream and saves x and y back, so consecutive calls continue
 * one stream. Decrypting is the same operation.
 */
package ibex4.licensing;

public class RC4
{
	public static class rc4_key
	{
	     /**
	      * A permutation of 0-255 stored as signed bytes. Sums are masked with & 0xFF, which still
	      * gives the right value mod 256: byte -56 (200) plus 100 is 44, and 300 mod 256 is also
	      * 44.
	      */
	     public byte [] state = new byte[256];
	     public byte x;
	     public byte y;
	}
	
    private int buf_size = 1024;

    private void swap_byte (byte [] state, int index1, int index2)
    {
        byte t = state[index1];
        state[index1] = state[index2];
        state[index2] = t;
    }

    public void prepare_key (byte [] key_data_ptr, int key_data_len, rc4_key key)
    {
        byte [] state = key.state;
        short counter;
        for (counter = 0; counter < 256; counter++)
        {
            state[counter] = (byte)counter;
        }

        key.x = 0;
        key.y = 0;

        //1st encryption step (using key)
        int index1 = 0;
        int index2 = 0;
        for (counter = 0; counter < 256; counter++)
        {
            // key_data_len must be positive and no larger than the array, because index1 cycles
            // modulo it.
            index2 = (key_data_ptr[index1] + state[counter] + index2) & 0xFF;

            if (index2 < 0)
            {
                int halt = 1;
            }

            swap_byte (state, counter, index2);
            index1 = (index1 + 1) % key_data_len;
        }
    }

    public void encrypt (byte [] buffer_ptr, int buffer_len, rc4_key key)
    {
        // x and y were saved as bytes and sign-extend here, which the masking absorbs: a saved 200
        // reads back as -56, and (-56 + 1) & 0xFF = 201.
        int x = key.x;
        int y = key.y;

        byte [] state = key.state;
        int xorIndex;
        for (int counter = 0; counter < buffer_len; counter ++)
        {
            x = (x + 1) & 0xFF;
            y = (state[x] + y) & 0xFF;
            swap_byte (state, x, y);

            xorIndex = (state[x] + state[y]) & 0xFF;
            buffer_ptr[counter] ^= state[xorIndex];
        }

        key.x = (byte)(0xFF & x);
        key.y = (byte)(0xFF & y);
    }
}
