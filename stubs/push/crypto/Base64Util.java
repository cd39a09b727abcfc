// Stand-in for the push SDK's Base64Util (no registry serves it): decodes Base64 text with
// commons-codec.
package push.crypto;

import org.apache.commons.codec.binary.Base64;

public class Base64Util {
    public static byte[] decodeBase64(String data) {
        return Base64.decodeBase64(data);
    }
}
