// Stand-in for Firebase Components' ComponentFactory (compile-only: no Firebase here).
package components;

import androidx.appcompat.widget.k3_2;

public interface InstanceFactory {
    Object create(k3_2 container);
}
