// Stand-in for the maker's library com.nx.commons.lang (not served): a working replacement of the members this project calls.
package com.nx.commons.lang.pool;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Remembers every ThreadLocal that it gives, so that one call clears the current thread's values.
 */
public class ThreadLocalPool {
    private static final List<ThreadLocal<?>> threadLocals = new CopyOnWriteArrayList<ThreadLocal<?>>();

    public static <T> ThreadLocal<T> createThreadLocal() {
        ThreadLocal<T> threadLocal = new ThreadLocal<T>();
        threadLocals.add(threadLocal);
        return threadLocal;
    }

    public static void removeAll() {
        for (ThreadLocal<?> threadLocal : threadLocals) {
            threadLocal.remove();
        }
    }
}
