// Stand-in for BouncyCastle's AlgorithmIdentifier (compile-only).
package app.algorithm;

public class AlgorithmId {
}
