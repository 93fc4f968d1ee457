// Rewrites references to the old support library (android.support.*) into their androidx
// names in the class files under a directory, the way Android's Jetifier does for a Gradle
// build. Needed because io.github.scwang90:refresh-* 2.x on Maven Central is compiled against
// the support library. Run with the single-file source launcher:
//   java -cp asm.jar:asm-commons.jar build/Jetify.java target/classes
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Scans a class directory, rewrites class references through MAP with ASM, overwrites only the
 * files that changed, then prints a count and every support-library name it could not map.
 */
public class Jetify {
    // old name (a package when it ends with '/', else a class and its nested classes) -> new name
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
        {"android/support/v4/view/NestedScrollingParent2", "androidx/core/view/NestedScrollingParent2"},
        {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
        {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
        {"android/support/v4/view/NestedScrollingChild2", "androidx/core/view/NestedScrollingChild2"},
        {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
        {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    /**
     * Maps an internal, slash-separated class name to its androidx name, or returns null when no
     * MAP entry fits. Entries are tried in order and the first match wins.
     */
    static String jetify(String name) {
        for (String[] e : MAP) {
            // A package entry matches anything under it. A class entry matches only the class
            // itself or a nested class after '$', so NestedScrollingParent does not swallow
            // NestedScrollingParent2.
            if (e[0].endsWith("/") ? name.startsWith(e[0]) : (name.equals(e[0]) || name.startsWith(e[0] + "$"))) {
                // The tail after the old prefix is kept, so
                // android/support/v4/view/ViewCompat$Impl becomes
                // androidx/core/view/ViewCompat$Impl.
                return e[1] + name.substring(e[0].length());
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]);
        List<Path> classes;
        // Files.walk is recursive and holds directory handles until its stream is closed, hence
        // the try block.
        try (Stream<Path> s = Files.walk(root)) {
            classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        TreeSet<String> unmapped = new TreeSet<>();
        int changedFiles = 0;
        for (Path p : classes) {
            byte[] b = Files.readAllBytes(p);
            // ISO-8859-1 turns every byte into exactly one char, so ASCII names in the constant
            // pool show up as plain text. Files without the prefix are never parsed or rewritten.
            if (!new String(b, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
            // A one-element array is used because the anonymous Remapper can only capture
            // effectively final locals, yet it must still set this flag.
            boolean[] changed = {false};
            Remapper m = new Remapper(Opcodes.ASM9) {
                @Override
                public String map(String name) {
                    String n = jetify(name);
                    if (n != null) { changed[0] = true; return n; }
                    // Names outside MAP are reported unless a class file with that same internal
                    // name exists under root.
                    if (name.startsWith("android/support/") && !Files.exists(root.resolve(name + ".class"))) unmapped.add(name);
                    return name;
                }
            };
            // Flags 0 keep the max stack, max locals and frames as read. Renaming types changes
            // none of their sizes, and computing frames would need the classes loaded.
            ClassWriter w = new ClassWriter(0);
            new ClassReader(b).accept(new ClassRemapper(w, m), 0);
            // A file whose prefix match came only from a string constant or an unmapped name keeps
            // its bytes, because the remapper leaves string literals unchanged.
            if (changed[0]) { Files.write(p, w.toByteArray()); changedFiles++; }
        }
        System.out.println("jetify: rewrote " + changedFiles + " class files");
        for (String u : unmapped) System.out.println("jetify: WARNING no androidx name for " + u);
    }
}
