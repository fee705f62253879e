/*
 * Interface with three int reads and d(), exposing one holder instance as a.
 */
package androidx.compose.ui.graphics;

public interface m0_2 {
    a_2 a = a_2.a;

    int b();

    int c();

    void d();

    int e();

    final class a_2 {
        static final a_2 a = new a_2();

        private a_2() {
        }
    }
}
