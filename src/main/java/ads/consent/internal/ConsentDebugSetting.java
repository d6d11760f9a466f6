/*
 * Lists the consent debug settings; DEBUG_PARAM_UNKNOWN has ordinal 0.
 */
package ads.consent.internal;

public enum ConsentDebugSetting {
   DEBUG_PARAM_UNKNOWN,
   ALWAYS_SHOW,
   GEO_OVERRIDE_EEA,
   GEO_OVERRIDE_NON_EEA,
   PREVIEWING_DEBUG_MESSAGES;

   private ConsentDebugSetting() {
   }
}
