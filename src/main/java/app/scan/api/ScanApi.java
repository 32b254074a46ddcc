/*
 * Empty interface that declares no members; AppContextHolder implements it.
 */
package app.scan.api;

public interface ScanApi {
}
