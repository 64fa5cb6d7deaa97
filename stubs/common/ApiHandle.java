// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package common;

/** What a client runs: a service API or a listener registration. */
public interface ApiHandle {}
