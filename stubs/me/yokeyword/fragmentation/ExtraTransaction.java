/* Stand-in for Fragmentation 1.1's me.yokeyword.fragmentation.ExtraTransaction (library not served by any
 * registry): written from this project's callers, which only return it (type only). */
package me.yokeyword.fragmentation;

public abstract class ExtraTransaction {
}
