// Stand-in for Google Mobile Ads RequestConfiguration.PublisherPrivacyPersonalizationState.
package w2;

public enum q_2 {
    DEFAULT
}
