/*
 * Static entry point that returns whatever the given factory's create() builds.
 */
package com.evriren.pgapp.pgapplication.factory

abstract class FactoryUtils{
    companion object{
        @JvmStatic
        fun build (factory: ObjectFactory):Any {
            return factory.create()
        }
    }
}
