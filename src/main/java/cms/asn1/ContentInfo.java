/*
 * Parses a one- or two-element sequence into a content type and optional tagged content, and
 * rebuilds it through e(). The constructor records whether the input sequence was a Y_2. e() uses
 * that flag to choose both the content wrapper and the outer sequence class, so the encoding keeps
 * the form that was parsed.
 */
package cms.asn1;

import org.bouncycastle.asn1.B_2;
import org.bouncycastle.asn1.H_2;
import org.bouncycastle.asn1.J0_2;
import org.bouncycastle.asn1.N0_2;
import org.bouncycastle.asn1.Y_2;
import org.bouncycastle.asn1.c0_2;
import org.bouncycastle.asn1.g_2;
import org.bouncycastle.asn1.h_2;
import org.bouncycastle.asn1.s_2;
import org.bouncycastle.asn1.u_2;
import org.bouncycastle.asn1.y_2;

public class ContentInfo extends s_2 {
    private final u_2 contentType;
    private final g_2 content;
    private final boolean ber;

    /**
     * Returns an existing instance unchanged and null for null; any other input is converted with
     * B_2.v before parsing.
     */
    public static ContentInfo getInstance(Object obj) {
        if (obj instanceof ContentInfo) {
            return (ContentInfo) obj;
        }
        if (obj != null) {
            return new ContentInfo(B_2.v(obj));
        }
        return null;
    }

    private ContentInfo(B_2 seq) {
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.contentType = (u_2) seq.y(0);
        y_2 content = null;
        if (seq.size() > 1) {
            H_2 tagged = (H_2) seq.y(1);
            // Only an H_2 with F() true and E() equal to 0 is accepted. A three-element sequence
            // never reaches this point, because it fails above with "Bad sequence size: 3".
            if (!tagged.F() || tagged.E() != 0) {
                throw new IllegalArgumentException("Bad tag for 'content'");
            }
            content = tagged.C();
        }
        this.content = content;
        this.ber = !(seq instanceof Y_2);
    }

    @Override
    public y_2 e() {
        h_2 vector = new h_2(2);
        vector.a(contentType);
        if (content != null) {
            vector.a(ber ? new N0_2(0, content) : new c0_2(0, content));
        }
        return ber ? new J0_2(vector) : new Y_2(vector);
    }

    public g_2 getContent() { return content; }
    public boolean isBer() { return ber; }
}
