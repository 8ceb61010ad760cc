package com.fennevio.androidsdk.goid.internal

// Coroutine body that hands the printer, consent items, index and printer list to the owning printer.
internal suspend fun UserConsentPrinter?.addAction(
    printer: LogPrinter?,
    consentItems: UserConsentItems?,
    index: Int,
    printers: List<LogPrinter?>?
) {
    UserConsentPrinter.printUserConsentItems(this, printer, consentItems, index, printers)
}
