/*
 * Implements the RC4 stream cipher. prepare_key fills an rc4_key's 256-byte permutation from the
 * key bytes. encrypt then XORs a buffer in place with the keystream, and it stores x and y back in
 * the key so that later calls continue the same stream.
 */
package ibex4.utils;

public class ARC4
{
	private int buf_size = 1024;

	public static class rc4_key
	{
		public byte[] state = new byte[256];
		public byte x, y;
	}

	private void swap_byte(byte[] state, int index1, int index2)
	{
		byte t = state[index1];
		state[index1] = state[index2];
		state[index2] = t;
	}


	/**
	 * key_data_len must be positive, because the modulo by it throws ArithmeticException on zero.
	 * It must also be no larger than key_data_ptr, or the read runs past the array.
	 */
	public void prepare_key(byte[] key_data_ptr, int key_data_len, rc4_key key)
	{
		byte[] state = key.state;

		short counter;

		for (counter = 0; counter < 256; counter++)
			state[counter] = (byte) counter;
		key.x = 0;
		key.y = 0;

		int index1 = 0;
		int index2 = 0;

		for (counter = 0; counter < 256; counter++)
		{
			index2 = (key_data_ptr[index1] + state[counter] + index2) & 0xff;
			if (index2 < 0)
			{
				int halt = 1;
			}
			swap_byte(state, counter, index2);
			index1 = (index1 + 1) % key_data_len;
		}
	}


	/**
	 * Decrypting is the same call with a freshly prepared key, since XOR with the same keystream
	 * undoes itself.
	 */
	public void encrypt(byte[] buffer_ptr, int buffer_len, rc4_key key)
	{
		int x = key.x;
		int y = key.y;

		byte[] state = key.state;

		for (int counter = 0; counter < buffer_len; counter++)
		{
			x = (x + 1) & 0xff;
			y = (state[x] + y) & 0xff;
			swap_byte(state, x, y);

			int xorIndex = (state[x] + state[y]) & 0xff;
			buffer_ptr[counter] ^= state[xorIndex];
		}

		key.x = (byte) (x & 0xff);
		key.y = (byte) (y & 0xff);

	}


}
