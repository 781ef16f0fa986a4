// Stand-in for a shrunk androidx.lifecycle class (j0_2) that callers here only create.
package androidx.lifecycle;

public class j0_2 {
}
