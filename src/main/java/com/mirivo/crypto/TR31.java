/*
 * Builds key blocks as ASCII byte arrays: a clear header, then the encrypted key data and a MAC,
 * both as uppercase hex. create makes the 'B' form with 3DES. It derives an encryption key and a
 * MAC key from the wrapping key through CMAC-style subkeys, computes a chained MAC over the header
 * and clear key data, then CBC-encrypts the key data with that MAC as IV. createAES does the same
 * for the 'D' form with AES, 32-byte derived keys, a CMAC and 48 bytes of key data. The helpers
 * share no state, and every derived key lives only within one call.
 */
package com.mirivo.crypto;

import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TR31
{
	private static int AES_BLOCK_SIZE = 16;

	/**
	 * Uppercase hex digits indexed by nibble value; every encoding here writes the high nibble
	 * first.
	 */
	private static char HEX_NIBS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	private TR31()
	{
	}

	/**
	 * Chains 3DES over 8-byte steps, XORing each chunk into the running value before encrypting
	 * it. The final chunk, full or partial, is also XORed with the first 8 subkey bytes, and a
	 * partial chunk gets no padding. With length 0 the loop never runs, so eight zero bytes come
	 * back. Example: 48 bytes give six encryptions, the sixth after the subkey XOR.
	 */
	private static byte[] calculateMAC(byte[] key, byte[] data, int offset, int length)
	{
		byte[] sk = deriveCMACSubkey(key);
		byte[] mac = new byte[8];

		while (length > 0)
		{
			if (length > 8)
			{
				memxor(mac, 0, data, offset, 8);
			}
			else
			{
				memxor(mac, 0, data, offset, length);
				memxor(mac, 0, sk, 0, 8);
			}

			offset += 8;
			length -= 8;

			encrypt3DES(mac, 0, mac, 0, 8, key, 0);
		}

		return mac;
	}

	/**
	 * AES CMAC over header followed by keyBlock: L encrypts a zero block, k1 and k2 are its
	 * doublings, and the last block is XORed with the chosen subkey before the final encryption.
	 * createAES, the only caller, passes a header whose length is a multiple of 16 and 48 bytes of
	 * key data, so the remainder is 0 and k1 is used. Example: a 16-byte header gives 64 bytes,
	 * which is four blocks: the first, two intermediate and the last.
	 */
	private static byte[] calculateMACAES(byte[] key, byte[] header, byte[] keyBlock)
	{
		byte x[] = new byte[AES_BLOCK_SIZE];
		byte y[] = new byte[AES_BLOCK_SIZE];

		int tr31Len = header.length + keyBlock.length;
		byte p[] = new byte[tr31Len];
		byte pad[] = new byte[] { (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

		System.arraycopy(header, 0, p, 0, header.length);
		System.arraycopy(keyBlock, 0, p, header.length, keyBlock.length);

		// Generate subkeys
		byte L[] = new byte[AES_BLOCK_SIZE];
		encryptAES(L, 0, L, 0, AES_BLOCK_SIZE, key);

		byte k1[] = doubleSubKey(L);
		byte k2[] = doubleSubKey(k1);
		byte k[] = k1;

		int paddingLen = tr31Len % AES_BLOCK_SIZE;
		if (paddingLen != 0)
		{
			k = k2;
		}

		int numBlocks = (tr31Len + paddingLen) / AES_BLOCK_SIZE;
		byte block[] = new byte[tr31Len + paddingLen];

		System.arraycopy(p, 0, block, 0, tr31Len);
		System.arraycopy(pad, 0, block, tr31Len, paddingLen);
		numBlocks--;

		// Process first block
		int index = 0;
		System.arraycopy(block, index, p, 0, AES_BLOCK_SIZE);
		index += AES_BLOCK_SIZE;

		memcpy(x, 0, p, 0, AES_BLOCK_SIZE);
		memxor(x, 0, y, 0, AES_BLOCK_SIZE);

		encryptAES(y, 0, x, 0, AES_BLOCK_SIZE, key);
		// Process intermediate blocks
		for (int i = 0; i < numBlocks - 1; ++i)
		{
			System.arraycopy(block, index, p, 0, AES_BLOCK_SIZE);
			index += AES_BLOCK_SIZE;

			memxor(y, 0, p, 0, AES_BLOCK_SIZE);
			encryptAES(y, 0, y, 0, AES_BLOCK_SIZE, key);
		}
		// Process last block
		byte kx[] = new byte[k.length];
		memcpy(kx, 0, k, 0, k.length);
		memxor(kx, 0, y, 0, AES_BLOCK_SIZE);

		System.arraycopy(block, index, p, 0, AES_BLOCK_SIZE);
		memcpy(x, 0, p, 0, AES_BLOCK_SIZE);
		memxor(x, 0, kx, 0, kx.length);

		byte mac[] = new byte[AES_BLOCK_SIZE];
		encryptAES(mac, 0, x, 0, AES_BLOCK_SIZE, key);
		return mac;
	}

	public static byte[] create(byte[] keyBlockEncryptionKey,
		String keyUsage, String algorithm, String modeOfUse,
		String versionNumber, String exportability, byte[] keyBlock)
	{
		return create(keyBlockEncryptionKey, keyUsage, algorithm, modeOfUse,
			versionNumber, exportability, keyBlock, null);
	}

	/**
	 * Works in place in a fixed 96-byte buffer, or 120 bytes with optionalHeader. The sizes fit
	 * only a 16-byte keyBlock: 2 + 16 + 14 = 32 key-data bytes become 64 hex chars, and the 8-byte
	 * MAC becomes 16, so 16 + 64 + 16 = 96. With a header, 20 + 20 + 64 + 16 = 120, which leaves
	 * room for exactly 10 optionalHeader bytes.
	 */
	public static byte[] create(byte[] keyBlockEncryptionKey,
		String keyUsage, String algorithm, String modeOfUse,
		String versionNumber, String exportability, byte[] keyBlock, byte[] optionalHeader)
	{
		int index;
		byte[] tmp = new byte[(optionalHeader != null) ? 120 : 96];

		tmp[0] = 'B';
		tmp[1] = '0';
		tmp[2] = (byte) ('0' + (tmp.length / 100) % 10);
		tmp[3] = (byte) ('0' + (tmp.length / 10) % 10);
		tmp[4] = (byte) ('0' + tmp.length % 10);
		tmp[5] = (byte) keyUsage.charAt(0);
		tmp[6] = (byte) keyUsage.charAt(1);
		tmp[7] = (byte) algorithm.charAt(0);
		tmp[8] = (byte) modeOfUse.charAt(0);
		tmp[9] = (byte) versionNumber.charAt(0);
		tmp[10] = (byte) versionNumber.charAt(1);
		tmp[11] = (byte) exportability.charAt(0);

		if (optionalHeader != null)
		{
			tmp[12] = '0';
			tmp[13] = '1';
			tmp[14] = '0';
			tmp[15] = '0';
			tmp[16] = '2';
			tmp[17] = '0';
			tmp[18] = '1';
			tmp[19] = '8';

			index = 20;
			for (byte element : optionalHeader)
			{
				tmp[index++] = (byte) HEX_NIBS[(element & 0xFF) >> 4];
				tmp[index++] = (byte) HEX_NIBS[(element & 0xFF) & 15];
			}
		}
		else
		{
			tmp[12] = '0';
			tmp[13] = '0';
			tmp[14] = '0';
			tmp[15] = '0';
			index = 16;
		}

		tmp[index++] = (byte) 0;
		tmp[index++] = (byte) 0x80;

		for (int i = 0, len = keyBlock.length; i < len; i++)
		{
			tmp[index++] = keyBlock[i];
		}

		for (int i = 0; i < 14; i++)
		{
			// 1 + [0,1)*255 truncates to 1..255, so no filler byte is zero.
			tmp[index++] = (byte) (1 + Math.random() * (255));
		}

		byte encryptionKey[] = deriveKeyBlockEncryptionKey(keyBlockEncryptionKey);
		byte macKey[] = deriveKeyBlockMACKey(keyBlockEncryptionKey);

		// The MAC covers the header and the clear key data, index bytes in all (48 without a
		// header), before anything is encrypted.
		byte mac[] = calculateMAC(macKey, tmp, 0, index);

		// CBC-encrypts the 32 clear bytes just before index into the last 32 bytes of tmp, using
		// the MAC as IV. Source and target do not overlap: without a header, bytes 16..47 go to
		// 64..95.
		encryptData(mac, tmp, tmp.length - 32, tmp, index - 32, 32, encryptionKey, 0);

		memclr(encryptionKey, 0, encryptionKey.length);
		memclr(macKey, 0, macKey.length);

		// Rewinds to where the clear key data began and hex-encodes the ciphertext over it. The
		// write cursor starts 48 bytes behind the read cursor and gains only one byte per step, so
		// it never overwrites a byte before that byte is read. The MAC hex then fills the last 16
		// bytes.
		index -= 32;
		for (int i = 0; i < 32; i++)
		{
			tmp[index++] = (byte) HEX_NIBS[(tmp[tmp.length - 32 + i] & 0xFF) >> 4];
			tmp[index++] = (byte) HEX_NIBS[(tmp[tmp.length - 32 + i] & 0xFF) & 15];
		}

		for (int i = 0, len = mac.length; i < len; i++)
		{
			tmp[index++] = (byte) HEX_NIBS[(mac[i] & 0xFF) >> 4];
			tmp[index++] = (byte) HEX_NIBS[(mac[i] & 0xFF) & 15];
		}

		return tmp;
	}

	/**
	 * Key data is a 2-byte bit length, then keyContent, then padding from Random(seed), and comes
	 * to 48 bytes for every accepted key size. The MAC is taken over the clear header and key
	 * data, then serves as the CBC IV. Only this padding follows seed, because padding-block
	 * characters come from Math.random.
	 */
	public static byte[] createAES(long seed,
		byte[] key, String keyUsage, String algorithm, String modeOfUse,
		String versionNumber, String exportability, byte[] keyContent,
		byte[] optionalHeader)
	{
		int headerLen = optionalHeader != null ? (optionalHeader.length * 2) + 4 : 0;
		// Rounds the optional part up to a multiple of 16. A padding block needs 4 chars for its
		// id and length, so a gap under 4 takes a further 16. Example: headerLen 14 leaves a gap
		// of 2, so paddingLen = 32 - 14 = 18.
		int paddingLen = headerLen % AES_BLOCK_SIZE;
		if (paddingLen > 0)
		{
			paddingLen = (AES_BLOCK_SIZE - paddingLen);
			if (paddingLen < 4) paddingLen = (2 * AES_BLOCK_SIZE - headerLen % AES_BLOCK_SIZE);
		}
		byte[] padding;

		// The padding sizes make 2 + 16 + 30 = 2 + 24 + 22 = 2 + 32 + 14 = 48 bytes, which is
		// three AES blocks.
		if (keyContent.length == 16)
			padding = new byte[2 * AES_BLOCK_SIZE - 2];
		else if (keyContent.length == 24)
			padding = new byte[22];
		else if (keyContent.length == 32)
			padding = new byte[AES_BLOCK_SIZE - 2];
		else
			throw new IllegalArgumentException("Invalid key length");

		// Total length: header, hex of the 48-byte encrypted key data and hex of the MAC
		int tr31Length = 9 * AES_BLOCK_SIZE + headerLen + paddingLen;
		Random rand = new Random(seed);
		rand.nextBytes(padding);

		int optionalDataLen = 2 + keyContent.length + padding.length;
		byte[] optionalData = new byte[optionalDataLen];
		byte[] tmp = new byte[AES_BLOCK_SIZE + headerLen + paddingLen];
		byte[] mac;
		long keyLen = keyContent.length * 8;
		byte[] block = new byte[AES_BLOCK_SIZE];
		byte[] optionalDataEnc = new byte[optionalDataLen];


		System.arraycopy(new byte[] { (byte) (keyLen / 256), (byte) (keyLen % 256) }, 0, optionalData, 0, 2);
		System.arraycopy(keyContent, 0, optionalData, 2, keyContent.length);
		System.arraycopy(padding, 0, optionalData, 2 + keyContent.length, padding.length);

		byte[] encryptionKey = deriveKeyBlockEncryptionKeyAES(key);
		byte[] authenticationKey = deriveKeyBlockAuthenticationKeyAES(key);

		int index = 0;

		tmp[index++] = 'D';
		tmp[index++] = (byte) ('0' + (tr31Length / 1000) % 10);
		tmp[index++] = (byte) ('0' + (tr31Length / 100) % 10);
		tmp[index++] = (byte) ('0' + (tr31Length / 10) % 10);
		tmp[index++] = (byte) ('0' + tr31Length % 10);
		tmp[index++] = (byte) keyUsage.charAt(0);
		tmp[index++] = (byte) keyUsage.charAt(1);
		tmp[index++] = (byte) algorithm.charAt(0);
		tmp[index++] = (byte) modeOfUse.charAt(0);
		tmp[index++] = (byte) versionNumber.charAt(0);
		tmp[index++] = (byte) versionNumber.charAt(1);
		tmp[index++] = (byte) exportability.charAt(0);

		if (optionalHeader != null)
		{
			tmp[index++] = '0';

			if (paddingLen > 0)
				tmp[index++] = '2';
			else
				tmp[index++] = '1';
			tmp[index++] = '0';
			tmp[index++] = '0';

			tmp[index++] = 'I';
			tmp[index++] = 'K';
			tmp[index++] = (byte) HEX_NIBS[(headerLen >> 4) & 15];
			tmp[index++] = (byte) HEX_NIBS[(headerLen) & 15];

			for (byte element : optionalHeader)
			{
				tmp[index++] = (byte) HEX_NIBS[(element & 0xFF) >> 4];
				tmp[index++] = (byte) HEX_NIBS[(element & 0xFF) & 15];
			}

			if (paddingLen > 0)
			{
				tmp[index++] = 'P';
				tmp[index++] = 'B';
				tmp[index++] = (byte) HEX_NIBS[(paddingLen >> 4) & 15];
				tmp[index++] = (byte) HEX_NIBS[(paddingLen) & 15];

				for (int i = 4; i < paddingLen; ++i)
				{
					tmp[index++] = (byte) HEX_NIBS[(int) (Math.random() * 16)];
				}
			}
		}
		else
		{
			tmp[index++] = '0';
			tmp[index++] = '0';
			tmp[index++] = '0';
			tmp[index++] = '0';
		}

		System.arraycopy(optionalData, 0, block, 0, block.length);
		// The MAC must exist before encryption because it is XORed into the first clear block as
		// the IV.
		mac = calculateMACAES(authenticationKey, tmp, optionalData);

		// S = IV , E1, E2, ... , En , MAC
		int numBlocks = (optionalDataLen / AES_BLOCK_SIZE);
		byte s[] = new byte[AES_BLOCK_SIZE];

		// CBC Mode Encryption
		{
			byte y[] = new byte[AES_BLOCK_SIZE];
			memcpy(y, 0, block, 0, block.length);
			memxor(y, 0, mac, 0, mac.length);
			encryptAES(s, 0, y, 0, AES_BLOCK_SIZE, encryptionKey);
			System.arraycopy(s, 0, optionalDataEnc, 0, s.length);

			int inIndex = AES_BLOCK_SIZE;
			// numBlocks is 3, so two more blocks are each XORed with the previous ciphertext held
			// in s.
			for (int i = 1; i < numBlocks; ++i)
			{
				System.arraycopy(optionalData, inIndex, block, 0, block.length);
				memxor(s, 0, block, 0, block.length);
				encryptAES(s, 0, s, 0, AES_BLOCK_SIZE, encryptionKey);
				System.arraycopy(s, 0, optionalDataEnc, inIndex, s.length);
				inIndex += AES_BLOCK_SIZE;
			}
		}

		// Concatenate Ciphertext blocks, MAC
		{
			// Length is tmp plus two hex chars per ciphertext and MAC byte, matching tr31Length:
			// 16 + 96 + 32 = 144 without a header.
			byte tr31Binary[] = new byte[tmp.length + optionalDataEnc.length * 2 + mac.length * 2];
			System.arraycopy(tmp, 0, tr31Binary, 0, tmp.length);
			int tr31BinaryIndex = tmp.length;

			for (byte element : optionalDataEnc)
			{
				tr31Binary[tr31BinaryIndex++] = (byte) HEX_NIBS[(element & 0xFF) >> 4];
				tr31Binary[tr31BinaryIndex++] = (byte) HEX_NIBS[(element & 0xFF) & 15];
			}

			for (byte element : mac)
			{
				tr31Binary[tr31BinaryIndex++] = (byte) HEX_NIBS[(element & 0xFF) >> 4];
				tr31Binary[tr31BinaryIndex++] = (byte) HEX_NIBS[(element & 0xFF) & 15];
			}
			return tr31Binary;
		}
	}

	public static byte[] createAES(byte[] keyBlockEncryptionKey,
		String keyUsage, String algorithm, String modeOfUse,
		String versionNumber, String exportability, byte[] keyBlock)
	{
		return createAES(keyBlockEncryptionKey, keyUsage, algorithm, modeOfUse,
			versionNumber, exportability, keyBlock, null);
	}

	/**
	 * Seeds with the current milliseconds, so equal inputs in the same millisecond get equal
	 * key-data padding.
	 */
	public static byte[] createAES(byte[] keyBlockEncryptionKey,
		String keyUsage, String algorithm, String modeOfUse,
		String versionNumber, String exportability, byte[] keyBlock, byte[] optionalHeader)
	{
		return createAES(System.currentTimeMillis(), keyBlockEncryptionKey, keyUsage, algorithm, modeOfUse,
			versionNumber, exportability, keyBlock, optionalHeader);
	}

	/**
	 * Returns 16 bytes: the first CMAC subkey for 8-byte blocks in 0..7 and its doubling in 8..15.
	 * The zero block is 3DES-encrypted and shifted left one bit, and 0x1b is XORed into the last
	 * byte when the dropped top bit was set. Copying the result to the upper half and repeating
	 * gives the second subkey.
	 */
	private static byte[] deriveCMACSubkey(byte[] key)
	{
		byte[] sk = new byte[16];

		encrypt3DES(sk, 0, sk, 0, 8, key, 0);
		int msb = sk[0] & 0x80;
		memshl1(sk, 0, 8);
		if (msb != 0)
		{
			sk[7] ^= 0x1b;
		}

		memcpy(sk, 8, sk, 0, 8);
		msb = sk[8] & 0x80;
		memshl1(sk, 8, 8);
		if (msb != 0)
		{
			sk[15] ^= 0x1b;
		}

		return sk;
	}

	/**
	 * The result has the key's length. create must be no longer than the key, or memxor throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static byte[] deriveKey(byte[] keyBlockEncryptionKey, byte[] create)
	{
		byte[] key = new byte[keyBlockEncryptionKey.length];
		memcpy(key, 0, keyBlockEncryptionKey, 0, keyBlockEncryptionKey.length);
		memxor(key, 0, create, 0, create.length);
		return key;
	}

	/**
	 * Encrypts a zero block and doubles it twice. It then encrypts R1 and R2, each XORed with that
	 * subkey, and joins the two results into a 32-byte key for any valid AES key length. R1 and R2
	 * differ from the encryption-key constants only in byte 2, so the two derived keys differ.
	 */
	private static byte[] deriveKeyBlockAuthenticationKeyAES(final byte[] key)
	{
		final byte[] R1 = new byte[] { 0x01, 0x00, 0x01, 0x00, 0x00, 0x04,
			0x01, 0x00, (byte) 0x80, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
		final byte[] R2 = new byte[] { 0x02, 0x00, 0x01, 0x00, 0x00, 0x04,
			0x01, 0x00, (byte) 0x80, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

		byte input[] = new byte[AES_BLOCK_SIZE];
		byte output[] = new byte[AES_BLOCK_SIZE];
		encryptAES(output, 0, input, 0, AES_BLOCK_SIZE, key);
		byte subKey[] = doubleSubKey(output);
		subKey = doubleSubKey(subKey);

		// Derive K1
		memcpy(input, 0, R1, 0, AES_BLOCK_SIZE);
		memxor(input, 0, subKey, 0, subKey.length);
		encryptAES(output, 0, input, 0, AES_BLOCK_SIZE, key);

		// Derive K2
		memcpy(input, 0, R2, 0, AES_BLOCK_SIZE);
		memxor(input, 0, subKey, 0, subKey.length);
		encryptAES(input, 0, input, 0, AES_BLOCK_SIZE, key);

		byte[] result = new byte[2 * AES_BLOCK_SIZE];
		System.arraycopy(output, 0, result, 0, AES_BLOCK_SIZE);
		System.arraycopy(input, 0, result, AES_BLOCK_SIZE, AES_BLOCK_SIZE);
		return result;
	}

	/**
	 * Copies the first subkey into both halves, XORs a different constant into each, and
	 * 3DES-encrypts each half with the wrapping key. The halves differ at byte 0 versus byte 8
	 * (0x01 versus 0x02).
	 */
	private static byte[] deriveKeyBlockEncryptionKey(byte[] keyBlockEncryptionKey)
	{
		byte[] K = deriveCMACSubkey(keyBlockEncryptionKey);
		memcpy(K, 8, K, 0, 8);

		K[0] ^= 0x01;
		K[7] ^= 0x80;
		encrypt3DES(K, 0, K, 0, 8, keyBlockEncryptionKey, 0);

		K[8] ^= 0x02;
		K[15] ^= 0x80;
		encrypt3DES(K, 8, K, 8, 8, keyBlockEncryptionKey, 0);

		return K;
	}

	/**
	 * Same steps as the authentication derivation, with 0x00 in byte 2 of each constant.
	 */
	private static byte[] deriveKeyBlockEncryptionKeyAES(final byte[] key)
	{
		final byte[] R1 = new byte[] { 0x01, 0x00, 0x00, 0x00, 0x00, 0x04,
			0x01, 0x00, (byte) 0x80, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
		final byte[] R2 = new byte[] { 0x02, 0x00, 0x00, 0x00, 0x00, 0x04,
			0x01, 0x00, (byte) 0x80, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

		byte input[] = new byte[AES_BLOCK_SIZE];
		byte output[] = new byte[AES_BLOCK_SIZE];
		encryptAES(output, 0, input, 0, AES_BLOCK_SIZE, key);
		byte subKey[] = doubleSubKey(output);
		subKey = doubleSubKey(subKey);

		// Derive K1
		memcpy(input, 0, R1, 0, AES_BLOCK_SIZE);
		memxor(input, 0, subKey, 0, subKey.length);
		encryptAES(output, 0, input, 0, AES_BLOCK_SIZE, key);

		// Derive K2
		memcpy(input, 0, R2, 0, AES_BLOCK_SIZE);
		memxor(input, 0, subKey, 0, subKey.length);
		encryptAES(input, 0, input, 0, AES_BLOCK_SIZE, key);

		byte[] result = new byte[2 * AES_BLOCK_SIZE];
		System.arraycopy(output, 0, result, 0, AES_BLOCK_SIZE);
		System.arraycopy(input, 0, result, AES_BLOCK_SIZE, AES_BLOCK_SIZE);
		return result;
	}

	/**
	 * Same as deriveKeyBlockEncryptionKey, except bytes 2 and 10 are also flipped, so the MAC key
	 * never equals the encryption key.
	 */
	private static byte[] deriveKeyBlockMACKey(byte[] keyBlockEncryptionKey)
	{
		byte[] K = deriveCMACSubkey(keyBlockEncryptionKey);
		memcpy(K, 8, K, 0, 8);

		K[0] ^= 0x01;
		K[2] ^= 0x01;
		K[7] ^= 0x80;
		encrypt3DES(K, 0, K, 0, 8, keyBlockEncryptionKey, 0);

		K[8] ^= 0x02;
		K[10] ^= 0x01;
		K[15] ^= 0x80;
		encrypt3DES(K, 8, K, 8, 8, keyBlockEncryptionKey, 0);

		return K;
	}

	/**
	 * Shifts the whole array left one bit into a new array, carrying each byte's top bit into the
	 * previous byte. When the original first bit was set, it XORs 0x87 into the last byte.
	 * Example: 0x80 followed by fifteen zero bytes becomes fifteen zeros and then 0x87.
	 */
	private static byte[] doubleSubKey(byte[] subkey)
	{
		byte dst[] = new byte[subkey.length];
		boolean carry = (subkey[0] & 0x80) != 0;
		for (int i = 0; i < subkey.length; i++)
		{
			dst[i] = (byte) (subkey[i] << 1);
			if ((i + 1) < subkey.length)
			{
				if ((subkey[i + 1] & 0x80) != 0)
				{
					dst[i] |= 0x01;
				}
			}
		}
		if (carry)
		{
			int n = dst.length;
			dst[n - 1] ^= 0x87;
		}

		return dst;
	}

	/**
	 * Keys under 24 bytes are extended by repeating their first 8 bytes, so at least 16 bytes must
	 * follow keyOffset. length must be a multiple of 8, and the expanded copy is zeroed in
	 * finally.
	 */
	private static void encrypt3DES(byte[] out, int outOffset, byte[] in, int offset, int length, byte[] key, int keyOffset)
	{
		byte keyEx[] = new byte[24];

		if (key.length < 24)
		{
			memcpy(keyEx, 0, key, keyOffset, 16);
			memcpy(keyEx, 16, key, keyOffset, 8);
		}
		else
		{
			memcpy(keyEx, 0, key, keyOffset, 24);
		}

		try
		{
			SecretKeySpec sks = new SecretKeySpec(keyEx, "DESede");
			Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
			c.init(Cipher.ENCRYPT_MODE, sks);
			c.doFinal(in, offset, length, out, outOffset);
		}
		catch (Exception e)
		{
			throw new IllegalStateException("3DES encryption failed", e);
		}
		finally
		{
			memclr(keyEx, 0, keyEx.length);
		}
	}

	/**
	 * CBC with a zero IV, so each single 16-byte block passed here encrypts exactly as ECB would.
	 */
	private static void encryptAES(byte[] out, int outOffset, byte[] in, int offset, int length, byte[] key)
	{
		try
		{
			SecretKeySpec sks = new SecretKeySpec(key, "AES");
			Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
			IvParameterSpec iv = new IvParameterSpec(new byte[AES_BLOCK_SIZE]);
			c.init(Cipher.ENCRYPT_MODE, sks, iv);
			c.doFinal(in, offset, length, out, outOffset);
		}
		catch (Exception e)
		{
			throw new IllegalStateException("AES encryption failed", e);
		}
	}

	/**
	 * CBC-encrypts length bytes from mac at dataOffset into data at offset, with buffer's first 8
	 * bytes as IV. Each step copies the IV or the previous ciphertext into the target slot, XORs
	 * the source in and encrypts in place.
	 */
	private static void encryptData(byte[] buffer, byte[] data, int offset, byte[] mac, int dataOffset, int length, byte[] key, int keyOffset)
	{
		for (int i = 0; i < length; i += 8)
		{
			if (i > 0)
			{
				memcpy(data, i + offset, data, offset + i - 8, 8);
			}
			else
			{
				memcpy(data, i + offset, buffer, 0, 8);
			}

			memxor(data, i + offset, mac, dataOffset + i, 8);
			encrypt3DES(data, offset + i, data, offset + i, 8, key, keyOffset);
		}
	}

	private static void memclr(byte[] buffer, int offset, int length)
	{
		while (length-- > 0)
		{
			buffer[offset++] = 0;
		}
	}

	private static void memcpy(byte[] dst, int dstOffset, byte[] src, int srcOffset, int length)
	{
		System.arraycopy(src, srcOffset, dst, dstOffset, length);
	}

	/**
	 * Shifts a range left one bit as a big-endian number and drops the first byte's top bit, so
	 * callers read that bit beforehand. Each byte is shifted before the next byte's top bit is
	 * added, so += only fills a zero bit. Example: 0x01, 0x80 becomes 0x03, 0x00.
	 */
	private static void memshl1(byte[] buffer, int offset, int length)
	{
		if (length > 0)
		{
			int n = offset + 1;
			buffer[offset] <<= 1;
			while (--length > 0)
			{
				buffer[n - 1] += (buffer[n] & 0xFF) >> 7;
				buffer[n++] <<= 1;
			}
		}
	}

	private static void memxor(byte[] dst, int dstOffset, byte[] src, int srcOffset, int length)
	{
		while (length-- > 0)
		{
			dst[dstOffset++] ^= src[srcOffset++];
		}
	}

}
