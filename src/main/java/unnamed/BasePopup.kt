package unnamed

/** The popup base class (razerdp BasePopup's BasePopupWindow), as the popups here name it. */
typealias BasePopup = razerdp.basepopup.BasePopupWindow
