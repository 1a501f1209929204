/*
 * Finds classes by scanning the resources of a package's path: each URL the context class loader
 * returns is either a jar, whose entries are all scanned, or a folder, walked recursively. Both
 * routes feed one sorted set of binary names, so a class present in several classpath entries is
 * loaded once and names come out alphabetically. getInstances then sorts the accepted classes with
 * the compositor and instantiates each. Any failure aborts discovery with an NxException naming
 * the package or class.
 */
package com.nx.commons.communication.suit;

import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.CollectionUtil;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;

/**
 * 类发现: the classes of a package and its sub-packages on the context class loader's classpath,
 * from folders and from jars. Classes marked with Ignore are left out.
 */
public class ClassDiscover {

	/**
	 * Returns the classes that the filter accepts, by name.
	 */
	public static List<Class<?>> getClasses(String packageName, ClassFilter filter) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		String path = packageName.replace('.', '/');
		Set<String> classNames = new TreeSet<String>();
		List<Class<?>> classes = CollectionUtil.newArrayList();
		try {
			Enumeration<URL> urls = loader.getResources(path);
			while (urls.hasMoreElements()) {
				URL url = urls.nextElement();
				if ("jar".equals(url.getProtocol())) {
					// Every entry of the whole jar is listed; addClassName keeps those under the
					// path, e.g. junit/framework/TestCase.class becomes junit.framework.TestCase.
					Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
					while (entries.hasMoreElements()) {
						addClassName(entries.nextElement().getName(), path, classNames);
					}
				} else {
					// Other URLs are taken as file URLs, and the walk starts from the package path
					// so names come out relative to the classpath root.
					addFolder(new File(url.toURI()), path, classNames);
				}
			}
			for (String className : classNames) {
				Class<?> clazz = loader.loadClass(className);
				// Nested classes are found too, as their Outer$Inner.class files match;
				// PushOrderTest relies on this.
				if (filter.accept(clazz) && !clazz.isAnnotationPresent(Ignore.class)) {
					classes.add(clazz);
				}
			}
		} catch (Exception e) {
			throw new NxException("discover classes error : {0}", e, packageName);
		}
		return classes;
	}

	/**
	 * Returns one instance of each accepted class, in the compositor's order. Each class needs a
	 * public no-arg constructor.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> getInstances(String packageName, ClassFilter filter, ClassCompositor compositor) {
		List<T> instances = CollectionUtil.newArrayList();
		// Instances are created only after sorting; the first failing newInstance stops the rest.
		for (Class<?> clazz : compositor.sort(getClasses(packageName, filter))) {
			try {
				instances.add((T) clazz.newInstance());
			} catch (Exception e) {
				throw new NxException("create instance error : {0}", e, clazz.getName());
			}
		}
		return instances;
	}

	private static void addFolder(File folder, String path, Set<String> classNames) {
		// Names come from the walked path, not the file's location, e.g. folder com/game/protocol
		// with login.class gives com/game/protocol/login.class.
		for (File file : folder.listFiles()) {
			if (file.isDirectory()) {
				addFolder(file, path + "/" + file.getName(), classNames);
			} else {
				addClassName(path + "/" + file.getName(), path, classNames);
			}
		}
	}

	private static void addClassName(String entry, String path, Set<String> classNames) {
		// Requiring path + "/" excludes a sibling such as com/gamer when scanning com/game; the
		// suffix is cut before slashes become dots.
		if (entry.startsWith(path + "/") && entry.endsWith(".class")) {
			classNames.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
		}
	}
}
