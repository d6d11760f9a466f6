/*
 * Builds one space-separated string of "name/version" pairs from a set of LibraryVersion values at
 * construction and keeps it next to the given ProxyHolder.
 */
package app.version;

import java.util.Iterator;
import java.util.Set;

/** Holds the library versions joined as "name/version" pairs, separated by spaces. */
public final class LibraryInfo {

  public final String formattedLibraries;

  public final ProxyHolder source;

  public LibraryInfo(Set<LibraryVersion> libraryVersions, ProxyHolder source) {
    formattedLibraries = formatLibraries(libraryVersions);
    this.source = source;
  }

  /**
   * Order follows the set's iterator, and a space is added only when another element follows; for
   * {a/1, b/2} the result is "a/1 b/2", and an empty set gives an empty string.
   */
  public static String formatLibraries(Set<LibraryVersion> libraryVersions) {
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryVersion> iter = libraryVersions.iterator();
    while (iter.hasNext()) {
      LibraryVersion library = iter.next();
      builder.append(library.libraryName);
      builder.append('/');
      builder.append(library.version);
      if (iter.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }
}
