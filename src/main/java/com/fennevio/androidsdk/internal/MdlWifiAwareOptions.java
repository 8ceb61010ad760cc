package com.fennevio.androidsdk.internal;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import org.bouncycastle.jce.provider.JCEECPublicKey;

public final class MdlWifiAwareOptions {
	private static int counter;
	private static int modIndex = 1;
	private static char[] table = {};

	// Rebuilds a string from a slice of the shared table: bit-flag pass, rotation, optional reversal, offset.
	private static String transformString(String source, boolean reverse, int[] params) {
		try {
			byte[] flags = null;
			if(source != null) {
				flags = source.getBytes("ISO-8859-1");
			}

			synchronized(setDeviceMode.AdvertisementParams) {
				int start = params[0];
				int length = params[1];
				int offset = params[2];
				int rotation = params[3];
				char[] sourceTable = MdlWifiAwareOptions.table;
				char[] chars = new char[length];
				System.arraycopy(sourceTable, start, chars, 0, length);
				if(flags != null) {
					char[] decoded = new char[length];
					setDeviceMode.getServiceType = 0;
					char previous = '\u0000';
					while(true) {
						int index = setDeviceMode.getServiceType;
						if(index >= length) {
							break;
						}

						if(flags[index] == 1) {
							decoded[index] = (char)((chars[index] << 1) + 1 - previous);
						}
						else {
							decoded[index] = (char)((chars[index] << 1) - previous);
						}

						previous = decoded[index];
						index++;
						setDeviceMode.getServiceType = index;
					}

					chars = decoded;
				}

				if(rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				}

				if(reverse) {
					char[] reversed = new char[length];
					setDeviceMode.getServiceType = 0;
					while(true) {
						int index = setDeviceMode.getServiceType;
						if(index >= length) {
							break;
						}

						reversed[index] = chars[length - index - 1];
						index++;
						setDeviceMode.getServiceType = index;
					}

					chars = reversed;
				}

				if(offset > 0) {
					setDeviceMode.getServiceType = 0;
					while(true) {
						int index = setDeviceMode.getServiceType;
						if(index >= length) {
							break;
						}

						chars[index] -= params[2];
						index++;
						setDeviceMode.getServiceType = index;
					}
				}

				return new String(chars);
			}
		}
		catch(Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Returns the key length in bits; -1 if the key type is not supported.
	public static int valueOf(PublicKey key) {
		int size = -1;
		int branch = key instanceof RSAPublicKey ? 59 : 99;
		int marker = 19;
		if(branch != 99) {
			int next = counter + 19;
			modIndex = next % 128;
			int parity = next % 2;
			size = ((RSAPublicKey)key).getModulus().bitLength();
		}
		else {
			if(!(key instanceof JCEECPublicKey)) {
				if((key instanceof ECPublicKey ? 0 : 1) == 1) {
					if(key instanceof DSAPublicKey) {
						DSAPublicKey dsaKey = (DSAPublicKey)key;
						size = dsaKey.getParams() != null ? dsaKey.getParams().getP().bitLength() : dsaKey.getY().bitLength();
					}

					return size;
				}

				int next = counter + 95;
				modIndex = next % 128;
				ECParameterSpec params;
				if((next % 2 == 0 ? 1 : 0) != 1) {
					params = ((ECPublicKey)key).getParams();
					if((params != null ? 1 : 0) == 1) {
						return params.getOrder().bitLength();
					}
				}
				else {
					params = ((ECPublicKey)key).getParams();
					int check;
					try {
						int unused = 6 / 0;
						check = params == null ? 31 : marker;
					}
					catch(Throwable e) {
						throw e;
					}

					if(check != 31) {
						return params.getOrder().bitLength();
					}
				}
			}
			else {
				org.bouncycastle.jce.spec.ECParameterSpec parameters = ((JCEECPublicKey)key).getParameters();
				if(parameters != null) {
					int next = counter + 55;
					modIndex = next % 128;
					int parity = next % 2;
					return parameters.getN().bitLength();
				}

				int next = modIndex + 19;
				counter = next % 128;
				int parity = next % 2;
			}

			size = 0;
		}

		return size;
	}

	public static PublicKey valueOf(byte[] encoded) throws NoSuchAlgorithmException, InvalidKeySpecException {
		org.bouncycastle.asn1.pkcs.RSAPublicKey rsaKey = org.bouncycastle.asn1.pkcs.RSAPublicKey.getInstance(encoded);
		BigInteger modulus = rsaKey.getModulus();
		BigInteger exponent = rsaKey.getPublicExponent();
		RSAPublicKeySpec spec = new RSAPublicKeySpec(modulus, exponent);
		PublicKey key = KeyFactory.getInstance(MdlWifiAwareOptions.transformString("", true, new int[0]).intern())
				.generatePublic(spec);
		int next = modIndex + 21;
		counter = next % 128;
		int parity = next % 2;
		return key;
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
