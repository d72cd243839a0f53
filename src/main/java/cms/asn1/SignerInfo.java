/*
 * Reads a signer record from a sequence in a fixed order and writes it back through e() in the
 * same order. Optional attribute sets are detected by type alone. An H_2 in the fourth position
 * becomes signedAttrs, and a trailing H_2 becomes unsignedAttrs. e() re-tags them 0 and 1 and
 * always emits a v0_2, whatever form was parsed.
 */
package cms.asn1;

import java.util.Enumeration;

import crypto.AlgorithmIdentifier;

import org.bouncycastle.asn1.B_2;
import org.bouncycastle.asn1.C_2;
import org.bouncycastle.asn1.H_2;
import org.bouncycastle.asn1.h_2;
import org.bouncycastle.asn1.p_2;
import org.bouncycastle.asn1.s_2;
import org.bouncycastle.asn1.v0_2;
import org.bouncycastle.asn1.v_2;
import org.bouncycastle.asn1.y0_2;
import org.bouncycastle.asn1.y_2;

public class SignerInfo extends s_2 {
    private p_2 version;
    private SignerIdentifier sid;
    private AlgorithmIdentifier digestAlgorithm;
    private C_2 signedAttrs;
    private AlgorithmIdentifier signatureAlgorithm;
    private v_2 signature;
    private C_2 unsignedAttrs;

    public static SignerInfo getInstance(Object obj) {
        if (obj instanceof SignerInfo) {
            return (SignerInfo) obj;
        }
        if (obj != null) {
            return new SignerInfo(B_2.v(obj));
        }
        return null;
    }

    private SignerInfo(B_2 seq) {
        Enumeration e = seq.z();

        version = (p_2) e.nextElement();
        sid = SignerIdentifier.getInstance(e.nextElement());
        digestAlgorithm = AlgorithmIdentifier.getInstance(e.nextElement());

        // The fourth element is either the tagged signed attributes or the signature algorithm.
        // For example, with signed attributes the signature sits at index five, and without them
        // at index four.
        Object obj = e.nextElement();

        // click through an implicit tag on the signedAttrs
        if (obj instanceof H_2) {
            // Only the H_2 type is checked here, not its tag number.
            signedAttrs = C_2.v((H_2) obj, false);
            obj = e.nextElement();
        }

        signatureAlgorithm = AlgorithmIdentifier.getInstance(obj);
        signature = v_2.u(e.nextElement());

        // At most one further element is read. It must be an H_2 or the cast throws, and anything
        // after it is not read.
        if (e.hasMoreElements()) {
            unsignedAttrs = C_2.v((H_2) e.nextElement(), false);
        }
    }

    @Override
    public y_2 e() {
        h_2 v = new h_2(7);

        v.a(version);
        v.a(sid);
        v.a(digestAlgorithm);

        if (signedAttrs != null) {
            v.a(new y0_2(false, 0, signedAttrs));
        }

        v.a(signatureAlgorithm);
        v.a(signature);

        if (unsignedAttrs != null) {
            v.a(new y0_2(false, 1, unsignedAttrs));
        }

        return new v0_2(v);
    }

    public AlgorithmIdentifier getDigestAlgorithm() { return digestAlgorithm; }
    public AlgorithmIdentifier getSignatureAlgorithm() { return signatureAlgorithm; }
    public v_2 getSignature() { return signature; }
}
