// Stand-in for UMP OnConsentFormLoadSuccessListener as the shrunk SDK names it: n(form) receives the loaded form.
package n5;

public interface e_2 {
    void n(i4.i_2 consentForm);
}
