// Stand-in for the media library's cipher factory role.
package adsinternal;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {
    Object createCipher(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
