package unnamed

interface EmptyCallbackBase : BaseCallback
