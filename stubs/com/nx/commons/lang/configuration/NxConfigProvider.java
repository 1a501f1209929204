// Stand-in for the maker's library com.nx.commons.lang (not served): a working replacement of the members this project calls.
package com.nx.commons.lang.configuration;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Finds name.xml in the folder of the system property nx.config.dir (the working folder when unset),
 * initializes the observer with it at once, then reloads it from a daemon thread each time the file
 * changes.
 */
public class NxConfigProvider {
    public static void initializeConfig(String name, final NxConfigObserver observer) {
        final File file = new File(System.getProperty("nx.config.dir", "."), name + ".xml");
        final long loaded = file.lastModified();
        observer.initialize(file);
        Thread watcher = new Thread("config-watcher-" + name) {
            @Override
            public void run() {
                long last = loaded;
                while (true) {
                    try {
                        Thread.sleep(1000);
                        long modified = file.lastModified();
                        if (modified != last) {
                            last = modified;
                            observer.reload(file);
                        }
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        Logger.getLogger(NxConfigProvider.class.getName()).log(Level.SEVERE, "reload " + file + " error", e);
                    }
                }
            }
        };
        watcher.setDaemon(true);
        watcher.start();
    }
}
