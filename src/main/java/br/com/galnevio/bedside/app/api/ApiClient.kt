/*
 * Builds a service by reflection, so the class needs a public no-argument constructor.
 */
package br.com.galnevio.bedside.app.api

class ApiClient {

    fun <S> createService(serviceClass: Class<S>): S {
        return serviceClass.newInstance()
    }

}
