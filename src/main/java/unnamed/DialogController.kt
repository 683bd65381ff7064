package unnamed

/** material-dialogs' MaterialDialog, under the name the callers use. */
typealias DialogController = com.afollestad.materialdialogs.MaterialDialog
