// Stand-in for Play services measurement's scion interface (compile-only).
package k4;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface i2_2 {
    void D(String value);

    long a();

    List b(String first, String second);

    String c();

    String d();

    void e(String first, String second, Bundle bundle);

    void e0(Bundle bundle);

    String f();

    int g(String value);

    Map h(String first, String second, boolean flag);

    void i(String first, String second, Bundle bundle);

    String j();

    void x(String value);
}
