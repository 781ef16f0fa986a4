// Stand-in for a shrunk appcompat-internal type that binding code only casts to.
package androidx.appcompat.widget;

public class j4_2 {
}
