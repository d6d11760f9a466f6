// Stand-in for Play services' Api.ApiOptions (compile-only).
package u3;

public interface AuthOptions {
}
