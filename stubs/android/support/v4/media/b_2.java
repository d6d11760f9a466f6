// Stand-in for the UMP SDK's web-view bridge: what a consent form's page talks to.
package android.support.v4.media;

public final class b_2 {
    public final Object[] parts;

    public b_2(Object application, Object context, Object handler, Object executor, Object settings, Object adapter, Object form, Object loader) {
        parts = new Object[] {application, context, handler, executor, settings, adapter, form, loader};
    }
}
