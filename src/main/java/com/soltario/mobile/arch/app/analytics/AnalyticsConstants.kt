/*
 * Groups analytics constants into nested classes for events, values, screens, side menu and
 * parameters. As written, every nested class is empty.
 */
package com.soltario.mobile.arch.app.analytics

/**
 * Contains Analytics Constants.
 */
class AnalyticsConstants {
    class Event {
    }
    class Value {

        //screen
        class Screen {
        }

        //SideMenu
        class SideMenu {
        }

    }

    //params
    class Param {
        //common
        class Common {
        }

        //biometric
        class Biometric {
        }

        //login
        class Login {
        }

        class VehicleEnableDriver {
        }
    }
}
