/*
 * Unchecked exception naming a required feature that is absent; the message is rebuilt from the
 * feature each time getMessage is called.
 */
package apiclient;

public final class MissingFeatureException extends UnsupportedOperationException {

    public final l3.d_2 feature;

    public MissingFeatureException(l3.d_2 feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        String valueOf = String.valueOf(this.feature);
        // The capacity is the feature text length plus 18, which leaves room for the "Missing "
        // prefix.
        StringBuilder sb = new StringBuilder(valueOf.length() + 18);
        sb.append("Missing ");
        sb.append(valueOf);
        return sb.toString();
    }
}
