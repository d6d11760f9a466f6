// Stand-in for UMP OnConsentFormLoadSuccessListener under a short name: n(form) receives the loaded form.
package n5;

public interface e_2 {
    void n(i4.i_2 consentForm);
}
