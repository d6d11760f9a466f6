// Stand-in for Google Mobile Ads' QueryInfo (compile-only).
package adquery;

public class QueryInfo {
}
