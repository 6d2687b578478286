// Stand-in for the media library's extractor factory role.
package adsinternal;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {
    Extractor[] extractorsFor(Uri uri, Map map);
}
