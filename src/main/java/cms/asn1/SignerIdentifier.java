/*
 * Holds a signer identifier value and encodes it by delegating to that object's e(). A v_2 is
 * stored wrapped in a y0_2 with tag 0 and a false flag, while a y_2 is stored as given.
 */
package cms.asn1;

import org.bouncycastle.asn1.f_2;
import org.bouncycastle.asn1.g_2;
import org.bouncycastle.asn1.s_2;
import org.bouncycastle.asn1.v_2;
import org.bouncycastle.asn1.y0_2;
import org.bouncycastle.asn1.y_2;

public class SignerIdentifier extends s_2 implements f_2 {
    private g_2 identifier;

    public SignerIdentifier(v_2 id) {
        this.identifier = new y0_2(false, 0, id);
    }

    public SignerIdentifier(y_2 id) {
        this.identifier = id;
    }

    /**
     * Null gives null. v_2 is tested before y_2, so an object that is both gets the wrapped form,
     * and any other type throws with its class name.
     */
    public static SignerIdentifier getInstance(Object obj) {
        if (obj == null || obj instanceof SignerIdentifier) {
            return (SignerIdentifier) obj;
        }
        if (obj instanceof v_2) {
            return new SignerIdentifier(((v_2) obj));
        }
        if (obj instanceof y_2) {
            return new SignerIdentifier((y_2) obj);
        }
        throw new IllegalArgumentException("Illegal object in SignerIdentifier: " + obj.getClass().getName());
    }

    @Override
    public y_2 e() {
        return identifier.e();
    }
}
