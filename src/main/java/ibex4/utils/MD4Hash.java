/*
 * Computes the MD4 digest of a string's bytes. calc pads them to 64-byte blocks, runs three rounds
 * per block and adds each result into _state. toString prints _state, so it gives the digest only
 * after calc.
 */
package ibex4.utils;

/**
 * MD4 message digest (RFC 1320) of a string's bytes. After calc(), toString() returns the
 * digest as 32 lower-case hex digits.
 */
public class MD4Hash {

	private byte[] _message;
	private int[] _state = { 0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476 };

	public MD4Hash(String message) {
		_message = message.getBytes();
	}

	public void calc() {
		int length = _message.length;
		// Room for the message, the 0x80 byte and an 8-byte length, rounded up to 64: 55 bytes
		// give 64, and 56 give 128.
		int padded = ((length + 8) / 64 + 1) * 64;
		byte[] data = new byte[padded];
		System.arraycopy(_message, 0, data, 0, length);
		data[length] = (byte) 0x80;
		// The bit count fills the last 8 bytes, low byte first.
		long bits = (long) length * 8;
		for (int i = 0; i < 8; i++)
			data[padded - 8 + i] = (byte) (bits >>> (8 * i));

		int[] x = new int[16];
		for (int block = 0; block < padded; block += 64) {
			for (int i = 0; i < 16; i++)
				x[i] = (data[block + 4 * i] & 0xff) | (data[block + 4 * i + 1] & 0xff) << 8
					| (data[block + 4 * i + 2] & 0xff) << 16 | (data[block + 4 * i + 3] & 0xff) << 24;
			int a = _state[0], b = _state[1], c = _state[2], d = _state[3];
			int[] s1 = { 3, 7, 11, 19 };
			for (int i = 0; i < 16; i++) {
				int t = a + ((b & c) | (~b & d)) + x[i];
				// Rotating the registers makes each step update the next one in turn.
				a = d; d = c; c = b; b = Integer.rotateLeft(t, s1[i % 4]);
			}
			int[] s2 = { 3, 5, 9, 13 };
			for (int i = 0; i < 16; i++) {
				// Round 2 reads the words column by column: i=1 gives k=4, and i=4 gives k=1.
				int k = (i % 4) * 4 + i / 4;
				int t = a + ((b & c) | (b & d) | (c & d)) + x[k] + 0x5a827999;
				a = d; d = c; c = b; b = Integer.rotateLeft(t, s2[i % 4]);
			}
			int[] s3 = { 3, 9, 11, 15 };
			int[] order = { 0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11, 7, 15 };
			for (int i = 0; i < 16; i++) {
				int t = a + (b ^ c ^ d) + x[order[i]] + 0x6ed9eba1;
				a = d; d = c; c = b; b = Integer.rotateLeft(t, s3[i % 4]);
			}
			_state[0] += a; _state[1] += b; _state[2] += c; _state[3] += d;
		}
	}

	public String toString() {
		java.lang.StringBuilder hex = new java.lang.StringBuilder();
		// Each state word is printed low byte first.
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				hex.append(String.format("%02x", (_state[i] >>> (8 * j)) & 0xff));
		return hex.toString();
	}
}
