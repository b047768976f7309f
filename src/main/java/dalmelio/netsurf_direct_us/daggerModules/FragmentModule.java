/*
 * Declares an empty class with no state or methods of its own.
 */
package dalmelio.netsurf_direct_us.daggerModules;

public class FragmentModule {
}
