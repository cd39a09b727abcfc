// Stand-in for the support library's Fragment: Glide 3.7's Glide.with(...) overloads name this type,
// and javac needs it to pick an overload. The app passes AndroidX types, never this one.
package android.support.v4.app;

public class Fragment {
}
