/*
 * Runs startup components once per process. getInstance lazily creates a single instance that
 * holds the application context. discoverComponents reads metadata keys whose value equals the
 * startup marker string, records the ComponentInitializer classes among them, then initializes
 * each one. initializeComponent creates a component's dependencies first, caches every created
 * object in mInitialized, and uses the initializing set to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.fragment.app.t_2;

import tracing.TraceState;

import com.ralsatec.pdfreadertools.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();
    public final Context mContext;


    /**
     * Classes found in metadata. The set persists across calls, so later calls initialize earlier
     * discoveries too; those already done come from the cache.
     */
    public final HashSet mDiscovered;


    /**
     * Maps each initialized class to the object its create returned, so each class is created at
     * most once per instance.
     */
    public final HashMap mInitialized;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the caller's, so the singleton never holds an
        // activity.
        this.mContext = context.getApplicationContext();
        this.mDiscovered = new HashSet<>();
        this.mInitialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverComponents(Bundle bundle) {

        String startupKey = this.mContext.getString(R.string.androidx_startup);

        // A null bundle does nothing.
        if (bundle != null) {
            try {
                // One set is shared by every root component. Each class stays in it only while it
                // is being created, so the set holds the current dependency chain.
                HashSet initializing = new HashSet<>();
                Iterator it = bundle.keySet().iterator();
                while (true) {
                    if (it.hasNext()) {

                        String key = (String) it.next();
                        // Only keys whose value equals the marker count, and the key itself is
                        // taken as a class name.
                        if (startupKey.equals(bundle.getString(key, null))) {

                            // An unknown class name throws ClassNotFoundException, which the catch
                            // below wraps in t_2.
                            Class<ComponentInitializer> componentClass = (Class<ComponentInitializer>) Class.forName(key);
                            // Classes that are not ComponentInitializer types are skipped without
                            // error.
                            if (ComponentInitializer.class.isAssignableFrom(componentClass)) {
                                this.mDiscovered.add(componentClass);
                            }
                        }
                    } else {
                        Iterator<Class> iterator = this.mDiscovered.iterator();
                        while (iterator.hasNext()) {
                            initializeComponent(iterator.next(), initializing);
                        }
                        return;
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new t_2(e);
            }
        }
    }

    public final Object initializeComponent(Class component, HashSet initializing) {

        try {
            if (TraceState.isEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }

            // Reaching a class that is already in the chain means a cycle. For example, if A lists
            // B and B lists A, creating A adds A, creating B adds B, and B's dependency A is found
            // in the set. The innermost call throws IllegalStateException, and each enclosing call
            // wraps it in t_2.
            if (initializing.contains(component)) {
                String format = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(format);
            }
            HashMap initialized = this.mInitialized;
            Object obj;
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {

                    // Needs a no-argument constructor. Any reflection failure is wrapped in t_2 by
                    // the catch below.
                    ComponentInitializer componentInitializerNewInstance = (ComponentInitializer)
                            component.getDeclaredConstructor().newInstance();

                    List<Class<?>> dependencies = componentInitializerNewInstance.dependencies();
                    if (!dependencies.isEmpty()) {

                        for (Class cls : dependencies) {

                            // Dependencies already created are skipped. The others are built depth
                            // first, so their results exist before this component's create runs.
                            if (!initialized.containsKey(cls)) {

                                initializeComponent(cls, initializing);
                            }
                        }
                    }

                    obj = componentInitializerNewInstance.create(this.mContext);
                    // The class leaves the chain only after create succeeds. If create throws, the
                    // class stays in the set.
                    initializing.remove(component);
                    initialized.put(component, obj);
                } catch (Throwable th) {
                    throw new t_2(th);
                }
            } else {
                // A cached result is returned without creating the component again.
                obj = initialized.get(component);
            }

            return obj;
        } finally {
            Trace.endSection();
        }
    }
}
