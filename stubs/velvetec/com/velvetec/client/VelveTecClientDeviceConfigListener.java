// Stand-in for the VelveTec client SDK (not served by any registry): device settings that block a request.
package com.velvetec.client;

import java.util.Set;

public interface VelveTecClientDeviceConfigListener {
    /** @return true when the client should open the location settings for the user */
    boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> serviceTypes);
}
