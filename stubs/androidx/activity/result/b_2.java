// Stand-in for AndroidX ActivityResultCallback: receives an activity result.
package androidx.activity.result;

public interface b_2 {
    void h(Object result);
}
