package ads.consent.internal;

/**
 * Extends Provider with no members; ScopedProvider.scoped takes this type.
 */
public interface ProviderAlias extends Provider {
}
