/*
 * Serves as a component factory in one of two modes picked by type. For 0 it reads a value from
 * the Context fetched through c, chosen by the extractor's kind, and wraps it with traceName as a
 * LibraryVersion. For any other type it hands creation to a ComponentSpec's factory inside a Trace
 * section named traceName. delegate holds the extractor or the spec, so its runtime class must
 * match type or the cast throws ClassCastException.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.k3_2;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentSpec;
import components.InstanceFactory;

import viewcompat.IndexedExtractor;

/**
 * Either builds a {@link LibraryVersion} from a value read from the context, or creates an
 * instance inside a trace section named after the component.
 */
public final class LibraryVersionComponent implements InstanceFactory {

  public final int type;

  public final String traceName;

  public final Object delegate;

  @Override
  public final Object create(k3_2 c) {
    String actual;

    // Only case 0 breaks out to the final return and so produces a LibraryVersion; the default
    // branch returns the factory's result directly.
    switch (type) {
      default: {
        ComponentSpec spec = (ComponentSpec) delegate;
        try {
          // The finally block ends the section even when the factory throws, keeping begin and end
          // calls paired on this thread.
          Trace.beginSection(traceName);
          return spec.factory.create(c);
        } finally {
          Trace.endSection();
        }
      }
      case 0: {
        VersionExtractor provider = (VersionExtractor) delegate;
        Context context = (Context) c.b(Context.class);
        // A null ApplicationInfo, a null installer name, or a device matching none of the features
        // all yield an empty version string rather than null, which LibraryVersion would reject.
        switch(((IndexedExtractor) provider).kind) {
          case 8: {
            // Target SDK version
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
              actual = String.valueOf(applicationInfo.targetSdkVersion);
            } else {
              actual = "";
            }
            break;
          }
          case 9: {
            // Min SDK version
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
              actual = String.valueOf(applicationInfo.minSdkVersion);
            } else {
              actual = "";
            }
            break;
          }
          case 10:
            // Device type
            int sdkVersion = Build.VERSION.SDK_INT;
            // Checks run in order, so a device reporting both the television and watch features is
            // labelled "tv"; the embedded check is only made on SDK 26 or later.
            if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
              actual = "tv";
            } else if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
              actual = "watch";
            } else if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
              actual = "auto";
            } else if (sdkVersion >= 26 && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
              actual = "embedded";
            } else {
              actual = "";
            }
            break;
          default:
            // Installer package name
            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (installerPackageName != null) {
              actual = FirebaseCommonRegistrar.a(installerPackageName);
            } else {
              actual = "";
            }
            break;
        }
        break;
      }
    }

    return new LibraryVersion(traceName, actual);
  }

  public LibraryVersionComponent(final int type, final Object obj, final String s) {
    this.type = type;
    this.traceName = s;
    this.delegate = obj;
  }


}
