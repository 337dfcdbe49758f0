/*
 * Computes SHA-256 digests with a fresh MessageDigest per call, returning null instead of throwing
 * if hashing fails.
 */
package com.mirivo.crypto;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

/** SHA256 implementation. */
public final class SHA256
{
	private SHA256()
	{
	}

	public static byte[] calculate(ByteBuffer input)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			// Consumes the buffer's remaining bytes, leaving its position at its limit.
			md.update(input);
			return md.digest();
		}
		catch (Exception e) {
			return null;
		}
	}

	public static byte[] calculate(byte[] input)
	{
		return calculate(input, 0, input.length);
	}

	public static byte[] calculate(byte[] input, int offset, int length)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(input, offset, length);
			return md.digest();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static boolean verify(byte[] hash, byte[] input, int offset, int length)
	{
		byte[] calculatedHash = calculate(input, offset, length);
		// Wrapping lets deepEquals compare array contents, and a null matches only another null.
		return Arrays.deepEquals(new Object[] { hash }, new Object[] { calculatedHash });
	}
}
