// Stand-in for the maker's library com.nx.commons.lang (not served): a working replacement of the members this project calls.
package com.nx.commons.lang.configuration;

import java.io.File;

public interface NxConfigObserver {
    void initialize(File file);

    void reload(File file);
}
