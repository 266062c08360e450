/*
 * Base for message loaders. Each instance gets a ViewDelegate pointing at the DataSource given to
 * its constructor, and subclasses reach that source through getDelegate(). The class implements
 * none of LoadContract.LoadListener itself.
 */
package com.ll.llgame.module.message.loader;

import com.app.proto.net.ActivityHost;
import com.ll.llgame.module.message.contract.LoadContract;

public abstract class BaseMessageLoader implements LoadContract.LoadListener {

  /**
   * Built during field initialisation, so it already exists when the constructor hands it the
   * source.
   */
  private ViewDelegate delegate = new ViewDelegate();
  /**
   * One shared Companion instance, created when the class loads.
   */
  public static final BaseMessageLoader.Companion companion = new BaseMessageLoader.Companion();

  /**
   * The source is passed on exactly as given.
   */
  public BaseMessageLoader(LoadContract.DataSource source) {
    this.delegate.setSource(source);
  }

  /**
   * Final, so subclasses cannot swap the delegate, and the same object is returned every time.
   */
  protected final ViewDelegate getDelegate() {
    return this.delegate;
  }

  /**
   * Has no members, and its private constructor means only this class creates the single instance.
   */
  public static final class Companion {

    private Companion() {
    }
  }

  // Forwards getDataSource() to the source handed to the presenter.
  public static final class ViewDelegate implements LoadContract.DataSource {

    /**
     * Null until setSource runs.
     */
    private LoadContract.DataSource source;

    /**
     * Throws NullPointerException if setSource has not run or was given null. The presenter
     * constructor sets the source.
     */
    @Override
    public ActivityHost getDataSource() {
      LoadContract.DataSource dataSource = this.source;
      return dataSource.getDataSource();
    }

    /**
     * Replaces the source, so later getDataSource calls go to the new one.
     */
    public final void setSource(LoadContract.DataSource source) {
      this.source = source;
    }
  }
}
