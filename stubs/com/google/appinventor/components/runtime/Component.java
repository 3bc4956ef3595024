// Stand-in for the component runtime's Component interface, written from this project's calls.
package com.google.appinventor.components.runtime;

/** What every component is. */
public interface Component {
}
