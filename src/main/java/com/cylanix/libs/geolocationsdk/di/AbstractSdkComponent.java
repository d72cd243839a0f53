/*
 * Empty abstract base whose only member is a public no-argument constructor.
 */
package com.cylanix.libs.geolocationsdk.di;

public abstract class AbstractSdkComponent {

    public AbstractSdkComponent() {
    }
}
